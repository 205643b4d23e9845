package degree.sigesit.popular.topchart.shakira.listmodule;

/**
 * One track of the track search's JSON list; Gson fills the fields by their JSON names.
 */
public class TrackList {
    /**
     * Gson leaves this null when the JSON item has no title key.
     */
    String title;

    public String getTitle() {
        return title;
    }
}
