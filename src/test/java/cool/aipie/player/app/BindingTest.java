package cool.aipie.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Each databinding class binds its layout: the layout holds every id it names, of its class. */
public class BindingTest extends AppTestBase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // an activity's inflater, for the <fragment> of activity_video_selector
        LayoutInflater inflater = Robolectric.setupActivity(AppCompatActivity.class).getLayoutInflater();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("cool.aipie.player.app.databinding.");
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // bind() throws when an id is missing; a wrong view class fails its cast
            assertNotNull(binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            bound++;
        }
        assertEquals(41, bound);
    }
}
