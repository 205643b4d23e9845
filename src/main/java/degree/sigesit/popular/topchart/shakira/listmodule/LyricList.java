package degree.sigesit.popular.topchart.shakira.listmodule;

/**
 * Title and link of one lyrics entry.
 */
public class LyricList {
    String title, lyricurl;

    public LyricList(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricurl() {
        return lyricurl;
    }

    public void setLyricurl(String lyricurl) {
        this.lyricurl = lyricurl;
    }
}
