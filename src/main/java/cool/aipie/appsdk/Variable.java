/*
 * Carries one server-defined variable: its name, targeting rules for version, device, channel,
 * language and tag, and up to three string values. Gson fills it from JSON, reading the id from
 * the "ID" key. It can be stored or passed as a Parcel, whose read order matches the write order
 * field for field.
 */
package cool.aipie.appsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Variable implements Serializable, Parcelable {

    @SerializedName("ID")
    private int id;
    private String name;
    /**
     * Rule strings read by Olpar: null or "all" match everything, "except:" negates, and app_ver
     * takes "<n" or ">n".
     */
    private String app_ver;
    private String app_device;
    private String app_channel;
    private String app_lang;
    private String tag;
    private String value1;
    private String value2;
    private String value3;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppVer() {
        return app_ver;
    }

    public String getAppDevice() {
        return app_device;
    }

    public String getAppChannel() {
        return app_channel;
    }
    public String getAppLang() {
        return app_lang;
    }


    public String getTag() {
        return tag;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a new field goes at the same
        // position in both.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.app_ver);
        dest.writeString(this.app_device);
        dest.writeString(this.app_channel);
        dest.writeString(this.app_lang);
        dest.writeString(this.tag);
        dest.writeString(this.value1);
        dest.writeString(this.value2);
        dest.writeString(this.value3);
    }

    protected Variable(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.app_ver = in.readString();
        this.app_device = in.readString();
        this.app_channel = in.readString();
        this.app_lang = in.readString();
        this.tag = in.readString();
        this.value1 = in.readString();
        this.value2 = in.readString();
        this.value3 = in.readString();
    }

    /**
     * Parcelable needs this public static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Variable> CREATOR = new Creator<Variable>() {
        @Override
        public Variable createFromParcel(Parcel source) {
            return new Variable(source);
        }

        @Override
        public Variable[] newArray(int size) {
            return new Variable[size];
        }
    };
}
