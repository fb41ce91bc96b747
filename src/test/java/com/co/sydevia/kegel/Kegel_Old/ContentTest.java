/*
 * Checks the three content lists against a MockWebServer whose dispatcher answers with a two-item
 * JSON list named after the requested file. setUp points the app at the server through the
 * content.server.url property, marks the tour as seen and launches home. Each test opens a list
 * from home through its menu or button, follows the recorded intents with openList and tapRow, and
 * asserts on requests, rows, toasts and the opened screens. The status field lets a test make
 * every response fail, and tearDown resets Glide, the property and the server.
 */
package com.co.sydevia.kegel.Kegel_Old;

import static com.co.sydevia.kegel.Kegel_Old.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.co.sydevia.kegel.Kegel_Old.GetArticles.ArticlesActivity;
import com.co.sydevia.kegel.Kegel_Old.GetExercises.ExercisesActivity;
import com.co.sydevia.kegel.Kegel_Old.GetPresentation.PresentationActivity;
import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, port and request
     * log.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the dispatcher on the server's thread; a test sets it before it opens a list.
     */
    private int status = 200;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.registerMedia();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // While status is not 200, every path gets that status; otherwise any path outside
                // /Kegel/API/ gets 404, including the icon request /icons/one.png, which is still
                // recorded.
                if (status != 200 || !path.startsWith("/Kegel/API/")) {
                    return new MockResponse().setResponseCode(status == 200 ? 404 : status);
                }
                // Takes the list name from between the fixed prefix and ".php":
                // "/Kegel/API/GetContentArticles.php" gives "Articles".
                String list = path.substring("/Kegel/API/GetContent".length(), path.indexOf(".php"));
                // The first item has an icon address on this server and the second an empty one;
                // titles are "<name> one" and "<name> two", texts "First <name> text" and
                // "Second".
                return new MockResponse().setBody("[{\"title\":\"" + list + " one\",\"text\":\"First " + list + " text\",\"icon\":\""
                        + server.url("/icons/one.png") + "\"},{\"title\":\"" + list + " two\",\"text\":\"Second\",\"icon\":\"\"}]");
            }
        });
        server.start();
        // Set before any list activity is built, so their requests reach this server.
        System.setProperty("content.server.url", server.url("/Kegel/API/").toString());
        // commit() writes the flag at once, so home starts without the tour covering it.
        PreferenceManager.getDefaultSharedPreferences(UBase.context).edit().putBoolean("ShowHelp", true).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Glide keeps a process-wide instance; tearing it down drops it before the server it
        // loaded from shuts down.
        Glide.tearDown();
        System.clearProperty("content.server.url");
        server.shutdown();
    }

    /** Opens the activity that home started last and waits for its list, or for the toast that ends the load. */
    private <T extends Activity> T openList(Class<T> type) throws Exception {
        Intent intent = AppTestSupport.nextStarted(home);
        // Fails early with the class names if home started something other than the expected list.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T list = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Either outcome ends the wait: the adapter on success, or a toast when there is no
        // network or the server fails.
        AppTestSupport.idleUntil(() -> rows.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return list;
    }

    /** The laid-out view of a row of the list. */
    private static View row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Rows exist only after layout, so the list is measured and laid out at 480 by 800 px
        // before the view holder is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the list and returns what it started. */
    private static Intent tapRow(Activity list, int position) {
        row(list, position).performClick();
        // Tapping a row does not run the started activity; the caller builds it from this intent.
        return AppTestSupport.nextStarted(list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void presentationListShowsTheServersItemsAndARowOpensItsContent() throws Exception {
        MainActivityTest.pickMenuItem(home, R.id.menu_about);
        Activity list = openList(PresentationActivity.class);

        // takeRequest blocks until a request arrives, so the first one taken is the list request.
        assertEquals("/Kegel/API/GetContentPresentaion.php", server.takeRequest().getPath());
        assertEquals(View.GONE, list.findViewById(R.id.spin_kit).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());

        assertEquals("Presentaion one", ((TextView) row(list, 0).findViewById(R.id.txt_presentation)).getText().toString());
        // The row's icon is loaded from the address the server gave.
        AppTestSupport.idleUntil(() -> server.getRequestCount() > 1);
        // The answer is 404, but the path shows that the row used the address from the JSON.
        assertEquals("/icons/one.png", server.takeRequest().getPath());

        // Row 0 opens Activity_show_content with the first item's title and text.
        Activity shown = Robolectric.buildActivity(Activity_show_content.class, tapRow(list, 0)).setup().get();
        assertEquals("Presentaion one", text(shown, R.id.txt_subject));
        assertEquals("First Presentaion text", text(shown, R.id.txt_matn));
    }

    @Test
    public void articleListRowOpensTheArticle() throws Exception {
        MainActivityTest.pickMenuItem(home, R.id.menu_paper);
        Activity list = openList(ArticlesActivity.class);

        assertEquals("/Kegel/API/GetContentArticles.php", server.takeRequest().getPath());
        // Row 1 is the second item, whose text is just "Second".
        Activity shown = Robolectric.buildActivity(Activity_show_content.class, tapRow(list, 1)).setup().get();
        assertEquals("Articles two", text(shown, R.id.txt_subject));
        assertEquals("Second", text(shown, R.id.txt_matn));
    }

    @Test
    public void exerciseRowOpensTheArticleScreenWhoseShareSendsItsText() throws Exception {
        home.findViewById(R.id.btn_Complementary_movements).performClick();
        Activity list = openList(ExercisesActivity.class);
        assertEquals("/Kegel/API/GetContentExercises.php", server.takeRequest().getPath());

        Intent exercise = tapRow(list, 0);
        // Exercise rows open Activity_show_mokamel_text, not Activity_show_content like the other
        // two lists.
        assertEquals(Activity_show_mokamel_text.class.getName(), exercise.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(Activity_show_mokamel_text.class, exercise).setup().get();
        assertEquals("Exercises one", text(shown, R.id.txt_toolbar_mokamel));
        assertEquals("First Exercises text", text(shown, R.id.textview_mokamel));
        // The first showing of this screen brings up the share hint.
        assertNotNull(find(shown.getWindow().getDecorView(), TapTargetView.class));

        // Sharing goes through a chooser that wraps a plain-text send of the title, the text and
        // "Kegel Coach", separated by blank lines.
        shown.findViewById(R.id.fab).performClick();
        Intent chooser = AppTestSupport.nextStarted(shown);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Exercises one\n\nFirst Exercises text\n\nKegel Coach", send.getStringExtra(Intent.EXTRA_TEXT));

        // The share hint shows once.
        Activity again = Robolectric.buildActivity(Activity_show_mokamel_text.class, exercise).setup().get();
        // The same intent built a second time shows no hint, so the first showing recorded it.
        assertNull(find(again.getWindow().getDecorView(), TapTargetView.class));
    }

    @Test
    public void withoutNetworkTheListShowsNoNetAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) UBase.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and Wi-Fi are reported as disconnected.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        MainActivityTest.pickMenuItem(home, R.id.menu_about);
        Activity list = openList(PresentationActivity.class);

        assertEquals(home.getString(R.string.noNet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        // No request is made and the spinner stays, so the screen is left loading, with only the
        // noNet toast.
        assertEquals(View.VISIBLE, list.findViewById(R.id.spin_kit).getVisibility());
    }

    @Test
    public void aWifiOnlyDeviceLoadsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) UBase.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile info is removed and only Wi-Fi is connected; the list still loads, so one
        // connected network is enough.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.findViewById(R.id.btn_Complementary_movements).performClick();
        Activity list = openList(ExercisesActivity.class);

        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorShowsTheErrorToast() throws Exception {
        // Makes the dispatcher answer the list request with 500.
        status = 500;
        MainActivityTest.pickMenuItem(home, R.id.menu_paper);
        Activity list = openList(ArticlesActivity.class);

        assertEquals(home.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        // After an error the adapter is never set, so the list stays empty.
        assertNull(((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter());
    }
}
