package degree.sigesit.popular.topchart.shakira.listmodule;

/**
 * One video entry: thumbnail address, caption text and video address.
 */
public class VideoModulList {

    String img_vider, txt_vider, url_vider;

    /**
     * Arguments are stored in this order: image, text, url.
     */
    public VideoModulList(String mImage, String mText, String mUrl){
        this.img_vider = mImage;
        this.txt_vider = mText;
        this.url_vider = mUrl;

    }

    public String getImg_video() {
        return img_vider;
    }

    public void setImg_video(String img_video) {
        this.img_vider = img_video;
    }

    public String getTxt_video() {
        return txt_vider;
    }

    public void setTxt_video(String txt_video) {
        this.txt_vider = txt_video;
    }

    public String getUrl_video() {
        return url_vider;
    }

    public void setUrl_video(String url_video) {
        this.url_vider = url_video;
    }
}
