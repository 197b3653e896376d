package online.evsaza.tv;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** activity_main inflates and holds a view for every R.id the code looks up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void activityMainHoldsEveryId() throws Exception {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        for (Field field : R.id.class.getFields()) {
            // tag_* ids are view tag keys (values/ids.xml), not views.
            if (field.getName().startsWith("tag_")) continue;
            assertNotNull("activity_main has no view " + field.getName(), root.findViewById(field.getInt(null)));
        }
    }
}
