/*
 * An empty repository; everything it offers comes from BaseRepository.
 */
package tw.com.belveren.payment.repository

import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartLoadFailRepository : BaseRepository()
