/*
 * Plays a generated audio file in DefaultPlayerActivity under Robolectric, with ExoPlayer decoding
 * it through a shadow codec that copies input to output. wav() prepares the file, its metadata and
 * the codec. play() keeps advancing the main looper with short real sleeps until a condition
 * holds. The first test covers the controller, touch gestures, stream volume, the settings button,
 * and saving and resuming the position. The second covers the probe's result for an unreadable
 * file and for a video, and the third checks clock formatting.
 */
package cool.aipie.player.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.MainActivity;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.storage.SeekHistoryStorage;
import cool.aipie.player.app.player.engine.PlayDurationUtils;
import cool.aipie.player.app.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

/** Play a media file in DefaultPlayerActivity. */
public class PlayerTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's part: a 20 s PCM WAV, its metadata, and a raw audio decoder. */
    private String wav() throws Exception {
        File file = tmp.newFile("clip.wav");
        // 8000 samples a second for 20 seconds at 2 bytes per sample gives n = 320000 bytes of
        // silence, because the buffer starts zeroed.
        int n = 8000 * 20 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte PCM WAV header: RIFF size 36 + n, then a 16-byte fmt chunk with format 1, one
        // channel, 8000 Hz, a byte rate of 8000 × 2 = 16000, block align 2 and 16 bits, then a
        // data chunk of n bytes.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        // The duration the probe reads, 20000 ms, matches the 20 s of samples.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        MediaFormat raw = new MediaFormat();
        raw.setString(MediaFormat.KEY_MIME, "audio/raw");
        // Registers a codec named test.raw for the audio/raw type, so that a decoder exists for
        // raw PCM audio.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.raw").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(raw).build()).build());
        // The decoder copies each input buffer to its output unchanged, and both of its buffer
        // sizes are 64000 bytes.
        ShadowMediaCodec.addDecoder("test.raw", new ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
        return file.getPath();
    }

    /** Lets ExoPlayer's playback thread run: it waits on the clock the main looper advances. */
    private void play(BooleanSupplier until) throws Exception {
        // Fails after 10 s of wall time; each round gives 20 ms of looper time and 5 ms of real
        // sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (!until.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(20);
            Thread.sleep(5);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and the event time are both the current uptime, with no meta state; the
        // event is recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // A single move between down and up; when the start and end points are equal, the drag
        // acts as a tap.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    private static int icon(ImageView view) {
        // The resource id the shown drawable was created from, which tells the pause icon apart
        // from the play icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsWithControllerGesturesAndResume() throws Exception {
        String clip = wav();
        MainActivity main = home();
        // Stored before the player opens: a volume of 0.5, 0.05 s of seeking per pixel dragged,
        // and a subtitle size of 25.7.
        StorageFactory.get().save("SETTING_PLAYER_VOLUME", 0.5f);
        StorageFactory.get().save("SETTING_FAST_SPEED", 0.05f);
        StorageFactory.get().save("SETTING_SUBTITLE_FONT_SIZE", 25.7f);
        DefaultPlayerActivity.open(main, clip);
        DefaultPlayerActivity player = next(main);
        TextView time = player.findViewById(R.id.tv_simple_controller_time);
        TextView total = player.findViewById(R.id.tv_simple_controller_total);
        SeekBar bar = player.findViewById(R.id.sb_simple_controller_time);
        ImageView toggle = player.findViewById(R.id.iv_simple_controller_play);
        View gesture = player.findViewById(R.id.sgv_default_player_gesture);
        // The player is made once the background probe of the file has answered.
        waitFor(() -> ReflectionHelpers.getField(player, "mPlayer") != null);
        // The wrapper's own mPlayer field holds the ExoPlayer whose volume and position are
        // checked below.
        ExoPlayer exo = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mPlayer"), "mPlayer");

        play(() -> total.getText().toString().equals("00:20"));
        assertTrue(texts(player).contains("clip.wav"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.acv_default_player_cover).getVisibility());
        assertEquals(0.5f, exo.getVolume(), 1e-6);
        // The stored 25.7 reaches the subtitle view as the whole number 25.
        assertEquals(25, (int) ReflectionHelpers.getField(player.findViewById(R.id.sdv_subtitle_view_display), "mFontSize"));
        assertEquals(R.drawable.ic_pause_1, icon(toggle));
        // Playback has advanced: both the bar and the time text have moved off zero.
        play(() -> bar.getProgress() > 0 && !time.getText().toString().equals("00:00"));
        // server records the app's outgoing requests; the play_media event's value must contain
        // the clip's path.
        assertTrue(server.requests("sdk/insert_app_stat_event").stream().anyMatch(r -> "play_media".equals(r.fields.get("event_name"))
                && r.fields.get("event_value").contains(clip)));

        // the controller and the gesture view toggle pause and play
        toggle.performClick();
        assertEquals(R.drawable.ic_play_1, icon(toggle));
        // A drag with no movement is a tap, and here it resumes playback.
        drag(gesture, 10, 10, 10, 10);
        assertEquals(R.drawable.ic_pause_1, icon(toggle));

        // seek bar to 25 %, then a 100 px drag seeks 100 * SETTING_FAST_SPEED seconds
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        // Progress 25 on the 20 s clip is 0.25 × 20000 = 5000 ms.
        seek.onProgressChanged(bar, 25, true);
        seek.onStopTrackingTouch(bar);
        assertEquals(5000, exo.getCurrentPosition());
        // 100 px to the right at 0.05 s per pixel is 5 s forward: 5000 + 5000 = 10000 ms, and the
        // hint shows 5.0. The 2 px vertical drift does not turn the drag into a vertical one.
        drag(gesture, 10, 10, 110, 12);
        assertEquals(10000, exo.getCurrentPosition());
        assertTrue(texts(player).contains("快进5.0秒"));
        // The same 100 px to the left goes back 5 s, to 5000 ms.
        drag(gesture, 110, 10, 10, 12);
        assertEquals(5000, exo.getCurrentPosition());
        assertTrue(texts(player).contains("后退5.0秒"));

        // a vertical drag on the right half sets the stream volume: 70 % of the height is the range
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // Starts the music stream at 10. Its maximum here is 15, as the full drag further down
        // shows.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        float w = gesture.getWidth(), h = gesture.getHeight();
        // Dragging down 30 % of the range lowers the volume by 0.3 × 15 = 4.5 steps. It lands on
        // 5, and 5 of 15 is shown as 33 %.
        drag(gesture, w - 10, 10, w - 10, 10 + h * 0.7f * 0.3f);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(texts(player).contains("音量33%"));
        // A full vertical drag on the left side leaves the stream volume at 5.
        drag(gesture, 10, h, 10, 0);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A full upward drag on the right side goes past the range and stops at the maximum, 15,
        // shown as 100 %.
        drag(gesture, w - 10, h, w - 10, 0);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(texts(player).contains("音量100%"));

        player.findViewById(R.id.iv_common_actionbar_right).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // pausing saves the position, a second before the one shown; open() resumes from it
        int[] ticks = {0};
        // Runs more than 40 rounds of play() so that the position moves on before the pause.
        play(() -> ticks[0]++ > 40);
        controller(player).pause();
        float saved = SeekHistoryStorage.get().get(clip);
        // For example, a saved position of 11.2 gives round(12.2) = 12, which is shown as 00:12.
        assertEquals(PlayDurationUtils.convertSecondToString(Math.round(saved + 1)), time.getText().toString());
        controller(player).stop().destroy();
        DefaultPlayerActivity.open(main, clip);
        // open() looks up the saved position and passes it as the float "seek" extra.
        assertEquals(saved, shadowOf(main).getNextStartedActivity().getFloatExtra("seek", -1), 0);
        // a released player stays stopped
        toggle.performClick();
        assertEquals(R.drawable.ic_play_1, icon(toggle));
    }

    @Test
    public void probeTellsVideoAudioAndUnplayable() throws Exception {
        MainActivity main = home();
        File none = tmp.newFile("notes.txt");
        DefaultPlayerActivity.open(main, none.getPath());
        // With no saved position for this file, open() passes 0 as the seek; peek leaves the
        // intent in place for next().
        assertEquals(0f, shadowOf(main).peekNextStartedActivity().getFloatExtra("seek", -1), 0);
        DefaultPlayerActivity player = next(main);
        // The empty text file has no metadata entries, so the probe ends with the toast checked
        // below.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无法播放该媒体", ShadowToast.getTextOfLatestToast());
        // the seek bar, with no player bound, can still be dragged
        SeekBar bar = player.findViewById(R.id.sb_simple_controller_time);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // Dragging the bar with no player bound must not throw.
        seek.onStartTrackingTouch(bar);
        seek.onProgressChanged(bar, 25, true);
        seek.onStopTrackingTouch(bar);

        // a video hides the cover and sizes the display to the video's aspect ratio
        String video = tmp.newFile("film.mp4").getPath();
        // A 1600 × 900 video that lasts 90.5 s.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1600");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "900");
        DefaultPlayerActivity.open(main, video, 0);
        player = next(main);
        TextView title = player.findViewById(R.id.tvcommon_actionbar_title);
        // The title is set once the probe has answered.
        waitFor(() -> title.getText().toString().equals("film.mp4"));
        idleFor(100);
        View display = player.findViewById(R.id.pd_default_player_display);
        assertEquals(View.GONE, player.findViewById(R.id.acv_default_player_cover).getVisibility());
        // Integer math for 16:9: a display 1600 px wide would be 1600 × 900 / 1600 = 900 px high.
        assertEquals(display.getWidth() * 900 / 1600, display.getHeight());
        controller(player).pause().stop().destroy();
    }

    @Test
    public void durationsFormatAsClock() {
        assertEquals("00:00", PlayDurationUtils.convertSecondToString(0));
        // 65 s is 1 min 5 s; under an hour the format is mm:ss.
        assertEquals("01:05", PlayDurationUtils.convertSecondToString(65));
        assertEquals("10:00", PlayDurationUtils.convertSecondToString(600));
        // 3725 s is 1 h 2 min 5 s, so the hours appear as a third field.
        assertEquals("01:02:05", PlayDurationUtils.convertSecondToString(3725));
        // The second argument forces the hour field even for 9 s.
        assertEquals("00:00:09", PlayDurationUtils.convertSecondToString(9, true));
    }
}
