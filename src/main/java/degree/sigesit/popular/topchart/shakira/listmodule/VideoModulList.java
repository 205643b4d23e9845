/*
 * Plain mutable holder for one video list entry: the constructor's arguments fill the image,
 * caption and URL strings in that order, and each can be read or replaced on its own through its
 * getter and setter.
 */
package degree.sigesit.popular.topchart.shakira.listmodule;

public class VideoModulList {

    String img_video, txt_video, url_video;

    public VideoModulList(String mImage, String mText, String mUrl){
        this.img_video = mImage;
        this.txt_video = mText;
        this.url_video = mUrl;

    }

    public String getImg_video() {
        return img_video;
    }

    public void setImg_video(String img_video) {
        this.img_video = img_video;
    }

    public String getTxt_video() {
        return txt_video;
    }

    public void setTxt_video(String txt_video) {
        this.txt_video = txt_video;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }
}
