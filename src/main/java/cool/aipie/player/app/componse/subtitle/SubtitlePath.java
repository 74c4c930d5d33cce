/*
 * Describes one subtitle source: either a local file path, or an online subtitle identified by
 * name, type, metadata and download name, plus a float offset. It can be passed between Android
 * components as a Parcelable. It is also stored as JSON by BindSubtitleStorage, where the field
 * names become the JSON keys. The constructors and copyFrom fill the same eight fields that
 * writeToParcel and the Parcel constructor move in a fixed order.
 */
package cool.aipie.player.app.componse.subtitle;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.subtitle.selector.OnlineSubtitle;

public class SubtitlePath implements Parcelable {
    /**
     * Renaming any of these fields changes the JSON keys that BindSubtitleStorage writes, so
     * bindings saved before the rename would load with that field left at its default.
     */
    private String  path;
    private boolean online;
    private String  local_type;
    private String  online_name;
    private String  online_type;
    private String  online_metadata;
    private String  online_download_name;
    private float offset;
    public SubtitlePath(){}
    public SubtitlePath(SubtitlePath path){
        this.path = path.path;
        online = path.online;
        local_type = path.local_type;
        online_name = path.online_name;
        online_type= path.online_type;
        online_metadata= path.online_metadata;
        online_download_name= path.online_download_name;
        offset= path.offset;
    }
    /**
     * A local subtitle: online is false and local_type is set to "file", while the online fields
     * stay null and offset stays 0.
     */
    public SubtitlePath(String path){
        this.path= path;
        online=false;
        local_type="file";
    }
    /**
     * An online subtitle: path and local_type are left null, and offset starts at 0.
     */
    public SubtitlePath(OnlineSubtitle onlineSubtitle){
        this.online_name= onlineSubtitle.getName();
        this.online_type= onlineSubtitle.getType();
        this.online_metadata= onlineSubtitle.getSubtitle_metadata();
        this.online_download_name= onlineSubtitle.getDownload_name();
        this.online=true;
    }
    /**
     * Copies all eight fields, the same as the copy constructor does. A new field must be added
     * here, in the copy constructor and in both parcel methods.
     */
    public void copyFrom(SubtitlePath path){
        this.path = path.path;
        online = path.online;
        local_type = path.local_type;
        online_name = path.online_name;
        online_type= path.online_type;
        online_metadata= path.online_metadata;
        online_download_name= path.online_download_name;
        offset= path.offset;
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The boolean travels as one
     * byte, where any nonzero value means true.
     */
    protected SubtitlePath(Parcel in) {
        path = in.readString();
        online = in.readByte() != 0;
        local_type = in.readString();
        online_name = in.readString();
        online_type = in.readString();
        online_metadata = in.readString();
        online_download_name = in.readString();
        offset=in.readFloat();
    }

    public static final Creator<SubtitlePath> CREATOR = new Creator<SubtitlePath>() {
        @Override
        public SubtitlePath createFromParcel(Parcel in) {
            return new SubtitlePath(in);
        }

        @Override
        public SubtitlePath[] newArray(int size) {
            return new SubtitlePath[size];
        }
    };

    /**
     * An online subtitle shows a localized prefix before online_name; a local one shows the raw
     * path.
     */
    public String toString(Context context) {
        if(isOnline()){
            return context.getString(R.string.common_online_subtitle_prefix)+online_name;
        }
        return path;
    }

    public String getLocal_type() {
        return local_type;
    }

    public void setLocal_type(String local_type) {
        this.local_type = local_type;
    }

    public String getPath() {
        return path;
    }

    public boolean isOnline() {
        return online;
    }

    public String getOnline_name() {
        return online_name;
    }

    public String getOnline_type() {
        return online_type;
    }

    public String getOnline_metadata() {
        return online_metadata;
    }

    public String getOnline_download_name() {
        return online_download_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(local_type);
        dest.writeString(online_name);
        dest.writeString(online_type);
        dest.writeString(online_metadata);
        dest.writeString(online_download_name);
        dest.writeFloat(offset);
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getOffset() {
        return offset;
    }
}
