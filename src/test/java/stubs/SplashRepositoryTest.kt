package stubs

import apirepository.TrendingRepository
import app.common.AppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The splash's repository calls (issue 2), through the app's ApiClient and ApiService, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashRepositoryTest {

    private lateinit var server: StubServer
    private val repository = TrendingRepository()

    @Before
    fun setUp() {
        server = TestServer.get()
        AppState.accessToken = null
    }

    @Test
    fun appConfigs() = runBlocking {
        val result = repository.getAppConfigs().first()
        assertTrue(result.isSuccessful)
        val configs = result.body!!.configs!!
        assertEquals(1002, configs.latestVersion)
        assertFalse(configs.update.isForce)
        assertTrue(configs.update.downloadUrl.startsWith(server.url()))
    }

    @Test
    fun startupData() = runBlocking {
        val genres = repository.getGenres().first().body!!
        assertEquals(1, genres.status)
        assertEquals("Action", genres.data[0].name)
        val avatars = repository.getAvatars().first().body!!
        assertEquals(server.url() + "images/avatar/1.png", avatars.data[0].path)
        assertEquals("127.0.0.1", repository.getIpInfo().first().body!!.ip)
    }

    @Test
    fun profilesOfTheSignedInUser() = runBlocking {
        AppState.accessToken = "demo-token"
        val reply = repository.getProfiles(1).first().body!!
        assertEquals(1, reply.status)
        assertEquals(listOf("Demo", "Kids"), reply.data!!.map { it.name })
    }

    @Test
    fun unknownTokenIsStatus410() = runBlocking {
        AppState.accessToken = "expired-token"
        assertEquals(410, repository.getProfiles(1).first().body!!.status)
    }

    @Test
    fun failedReply() = runBlocking {
        server.failNext("getGenres", 500)
        val result = repository.getGenres().first()
        assertFalse(result.isSuccessful)
        assertEquals(500, result.code)
        assertNull(result.body)
    }
}
