/*
 * Runs one password-reset request by collecting the repository's flow, and posts the outcome to
 * the LiveData of the given ForgotPasswordViewModel.
 */
package account

import kotlinx.coroutines.flow.catch
import logging.Logger

/**
 * Asks the server to reset the password of the e-mail and posts the reply; a failed request posts
 * an error message.
 */
class ForgotPasswordRequestTask(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        // Set only inside collect, so it stays false when the flow ends without emitting; that is
        // how a failed request reaches this task.
        var answered = false
        viewModel.repository.forgotPassword(email)
            .catch { e -> Logger.error("forgotPassword: ${e.message}") }
            .collect { result ->
                answered = true
                viewModel.resetResponse.value = result
            }
        if (!answered) {
            viewModel.resetError.value = "There was an error, please try again later"
        }
    }
}
