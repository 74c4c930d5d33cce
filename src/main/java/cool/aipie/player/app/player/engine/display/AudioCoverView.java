/*
 * A layout that shows an album cover: it inflates its own layout into itself and lets callers set
 * the cover bitmap.
 */
package cool.aipie.player.app.player.engine.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.player.app.R;

public class AudioCoverView extends ConstraintLayout {

    private ImageView iv_audio_cover_album;

    public AudioCoverView(Context context) {
        super(context);
        init();
    }

    public AudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the returned view is this layout, so initView searches
        // its own children.
        View mView = mInflater.inflate(R.layout.layout_audio_cover, this , true);
        initView(mView);
    }

    public void setAlbum(Bitmap bitmap){
        // A null bitmap is ignored, which leaves the image shown before in place.
        if(bitmap == null){
            return;
        }
        iv_audio_cover_album.setImageBitmap(bitmap);
    }




    private void initView(View mView){
        iv_audio_cover_album = mView.findViewById(R.id.iv_audio_cover_album);
    }

}
