/*
 * invoke collects the repository's signInByPin flow and sets pinResponse for each reply. catch
 * logs and swallows a failure, so the flow simply ends. Setting value directly requires invoke to
 * run on the main thread.
 */
package pin

import kotlinx.coroutines.flow.catch
import logging.Logger

/**
 * Signs in with the PIN typed on the keypad and posts the reply; a failed request posts an error
 * message.
 */
class SubmitPinTask(
    private val viewModel: LoginPinViewModel,
    private val pin: String
) {
    suspend operator fun invoke() {
        var answered = false
        viewModel.repository.signInByPin(pin)
            .catch { e -> Logger.error("signInByPin: ${e.message}") }
            .collect { result ->
                answered = true
                viewModel.pinResponse.value = result
            }
        // answered stays false when the flow threw or ended without a reply. For example, with no
        // connection catch logs, nothing is collected, and pinError is set.
        if (!answered) {
            viewModel.pinError.value = "There was an error, please try again later"
        }
    }
}
