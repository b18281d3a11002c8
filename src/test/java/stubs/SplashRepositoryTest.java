package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symezo.project.premium.tv.data.model.AppConfig;
import com.symezo.project.premium.tv.data.model.AvatarAPIResponse;
import com.symezo.project.premium.tv.data.model.GenreAPIResponse;
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apirepository.ApiRepository;
import app.common.AppState;
import app.network.ApiResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import stubs.server.StubServer;

/** The splash's repository calls, through the app's ApiClient and ApiService, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashRepositoryTest {

    private StubServer server;
    private final ApiRepository repository = new ApiRepository();

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        AppState.accessToken = null;
    }

    /** The one reply a repository flow emits. */
    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void appConfigs() throws Exception {
        ApiResult<com.symezo.project.premium.tv.data.model.AppConfigAPIResponse> result = first(repository.getAppConfigs());
        assertTrue(result.isSuccessful());
        AppConfig configs = result.body.getConfigs();
        assertEquals(1002, configs.getLatestVersion());
        assertFalse(configs.getUpdate().isForce());
        assertTrue(configs.getUpdate().getDownloadUrl().startsWith(server.url()));
    }

    @Test
    public void startupData() throws Exception {
        GenreAPIResponse genres = first(repository.getGenres()).body;
        assertEquals(1, genres.getStatus());
        assertEquals("Action", genres.getData().get(0).getName());
        AvatarAPIResponse avatars = first(repository.getAvatars()).body;
        assertEquals(server.url() + "images/avatar/1.png", avatars.getData().get(0).getPath());
        assertEquals("127.0.0.1", first(repository.getIpInfo()).body.getIp());
    }

    @Test
    public void profilesOfTheSignedInUser() throws Exception {
        AppState.accessToken = "demo-token";
        ProfileResponseAPI reply = first(repository.getProfiles(1)).body;
        assertEquals(1, reply.getStatus());
        assertEquals(2, reply.getData().size());
        assertEquals("Kids", reply.getData().get(1).getName());
    }

    @Test
    public void unknownTokenIsStatus410() throws Exception {
        AppState.accessToken = "expired-token";
        assertEquals(410, first(repository.getProfiles(1)).body.getStatus());
    }

    @Test
    public void failedReply() throws Exception {
        server.failNext("getGenres", 500);
        ApiResult<GenreAPIResponse> result = first(repository.getGenres());
        assertFalse(result.isSuccessful());
        assertEquals(500, result.code);
        assertNull(result.body);
    }
}
