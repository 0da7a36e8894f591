package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.SplashActivity;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest extends BackendTestBase {

    @Test
    public void agreeingOpensTheHomeTabWithJobsFromTheBackend() {
        MainActivity main = launchApp();
        RecyclerView list = main.findViewById(R.id.recycler_view2);
        waitFor("the home list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.iv_title);
        assertEquals(server.state.jobs.get(0).get("title").getAsString(), firstTitle.getText().toString());
        assertEquals("index/config reached the settings", "https://app.example/wap.php/info/detail?id=51",
                com.selmenia.fangxinjob.utils.ConfigManager.getInstance().infodetailzhizhao);
    }

    @Test
    public void decliningExplainsAndGoToAgreeBringsThePrivacyDialogBack() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = shownDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        click(privacy, R.id.btn_negtive);
        Dialog info = shownDialog();
        assertTrue(info instanceof InfoDialog);
        assertTrue(texts(info.getWindow().getDecorView()).toString().contains("才能继续使用我们的服务"));
        assertEquals("去同意", ((TextView) info.findViewById(R.id.btn_positive)).getText().toString());
        click(info, R.id.btn_positive);
        settle();
        assertTrue(privacy.isShowing());
        assertTrue(!info.isShowing());
    }
}
