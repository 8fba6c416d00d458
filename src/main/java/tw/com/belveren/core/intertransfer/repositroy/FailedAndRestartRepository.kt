package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.base.BaseRepository

/** The failure page reads nothing of its own. */
class FailedAndRestartRepository : BaseRepository()
