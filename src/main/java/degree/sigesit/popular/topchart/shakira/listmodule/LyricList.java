/*
 * Plain mutable holder pairing a title with a file name; the constructor fills both fields and the
 * setters may replace either later.
 */
package degree.sigesit.popular.topchart.shakira.listmodule;

/**
 * Title and asset file name of one lyrics entry.
 */
public class LyricList {
    String title, lyricFile;

    public LyricList(String title, String lyricFile) {
        this.title = title;
        this.lyricFile = lyricFile;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricFile() {
        return lyricFile;
    }

    public void setLyricFile(String lyricFile) {
        this.lyricFile = lyricFile;
    }
}
