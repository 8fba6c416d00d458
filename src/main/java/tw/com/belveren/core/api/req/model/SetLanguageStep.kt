/*
 * Sets the request's Language to the API language code for the user's locale.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.manager.LanguageCode
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.locale.LocaleHelper

internal class SetLanguageStep(
    private val request: BaseRequest,
    private val prefs: PrefsDataSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // LocaleHelper resolves the saved custom locale with a fallback, LanguageCode parses it,
        // and its apiLanguage is sent.
        request.Language =
            LocaleHelper
                .getSelectedLocaleWithDefault(prefs.getCustomLocale())
                .let(LanguageCode.Companion::parse)
                .apiLanguage
    }
}
