package tw.com.belveren.core.base

/**
 * 如果 repo 回傳有成功的資料，就吐回資料
 * 如果 repo 有任何錯誤，交給 consume 處理；consume 回傳 false 時丟出該錯誤
 */
fun <T> Result<T?>.getOrConsume(
    consume : (e : Throwable) -> Boolean
) : T? {
    return when (this.isFailure) {
        true -> {
            this.exceptionOrNull()!!.let {
                // Returning true swallows the error and yields null, the same as a successful null
                // value.
                if (!consume(it)) { throw it }
            }
            null
        }
        false -> {
            this.getOrNull()
        }
    }
}

/**
 * The same, with the result as the first argument.
 */
@JvmName("getOrConsumeOf")
fun <T> getOrConsume(result: Result<T?>, consume: (e: Throwable) -> Boolean): T? = result.getOrConsume(consume)
