/*
 * Runs one login request by collecting the repository's flow, and posts the outcome to the
 * LiveData of the given AccountViewModel.
 */
package account

import kotlinx.coroutines.flow.catch
import logging.Logger

/**
 * Signs in with e-mail and password and posts the reply; a failed request posts an error message.
 */
class LoginRequestTask(
    private val viewModel: AccountViewModel,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() {
        // Set only inside collect, so it stays false when nothing was emitted, and the error
        // message is posted instead of a reply.
        var answered = false
        viewModel.repository.login(email, password)
            .catch { e -> Logger.error("login: ${e.message}") }
            .collect { result ->
                answered = true
                viewModel.response.value = result
            }
        if (!answered) {
            viewModel.errorMessage.value = "There was an error, please try again later"
        }
    }
}
