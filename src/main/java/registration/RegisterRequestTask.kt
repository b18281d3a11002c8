/*
 * invoke collects the repository's register flow and sets response for each reply, whatever its
 * HTTP code. catch logs and swallows a failure, so collect returns normally. Because value is set
 * directly, invoke must run on the main thread.
 */
package registration

import kotlinx.coroutines.flow.catch
import logging.Logger

/**
 * Registers an account (e-mail, password, referral code, name, country) and posts the reply; a
 * failed request posts an error message.
 */
class RegisterRequestTask(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
    private val referralCode: String,
    private val name: String,
    private val country: String
) {
    suspend operator fun invoke() {
        var answered = false
        viewModel.repository.register(email, password, referralCode, name, country)
            .catch { e -> Logger.error("register: ${e.message}") }
            .collect { result ->
                answered = true
                viewModel.response.value = result
            }
        // This runs only when nothing was collected, that is when the request threw or the flow
        // ended without a reply, so the screen gets exactly one of response or error.
        if (!answered) {
            viewModel.error.value = "There was an unexpected error, please try again later"
        }
    }
}
