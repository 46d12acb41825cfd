package zzprobe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

@RunWith(RobolectricTestRunner.class)
public class FirebaseProbeTest {
    @Test
    public void probe() throws Exception {
        FirebaseOptions o = new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("news-app").setApiKey("placeholder-api-key").build();
        for (int i = 0; i < 3; i++) {
            long t = System.nanoTime();
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), o, "probe" + i);
            System.out.println("PROBE init ms " + (System.nanoTime() - t) / 1000000);
        }
    }
}
