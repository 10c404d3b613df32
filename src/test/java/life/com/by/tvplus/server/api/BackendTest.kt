// Sign-in, stored token and requests against the stand-in backend started in-process.
package life.com.by.tvplus.server.api

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.screens.authorization.AuthViewModel
import life.com.by.tvplus.server.api.models.profile.ProfileResponse
import life.com.by.tvplus.server.api.models.sections.SectionResponse
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import unnamed.AppDependencies
import unnamed.LoginCoroutine
import unnamed.RepositoryCall
import unnamed.SectionsBlock
import unnamed.RequestExecutor
import unnamed.ScopeBuilders

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun startServer() { server = StandInServer.start() }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val deps = AppDependencies.from(app)

    /**
     * Runs the login coroutine to completion, then idles the main looper so that work queued there
     * runs before resultEvent is read.
     */
    private fun signIn(password: String) = AuthViewModel(app, deps.tokenStorage, deps.repository).also {
        runBlocking { LoginCoroutine("375291234567", password, it).run() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signInStoresTheTokenThenSectionsAndProfileLoad() = runBlocking {
        // resultEvent is true after a successful sign-in.
        assertEquals(true, signIn("secret1").resultEvent.value)
        assertTrue(deps.tokenStorage.isAuthorized())
        val sections = RequestExecutor.execute<List<SectionResponse>> { it.request = SectionsBlock(deps.repository, null) }
        assertEquals(listOf("films", "serials", "kids"), sections.map { it.id })
        val profile = ScopeBuilders.withScope(RepositoryCall(deps.repository, 1)) as ProfileResponse
        assertEquals("375291234567", profile.username)
    }

    @Test
    fun signedOutRequestIsRefusedAfterEveryAttempt() = runBlocking {
        // Counts how many times the request body runs.
        var attempts = 0
        val error = runCatching {
            RequestExecutor.execute<Any?> {
                // A delay of 1 makes the attempts follow one another with almost no wait.
                it.delayMillis = 1
                it.request = { attempts++; RepositoryCall(deps.repository, 1)() }
            }
        }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        // Three runs of the request show that it was retried twice before the error surfaced.
        assertEquals(3, attempts)
    }
}
