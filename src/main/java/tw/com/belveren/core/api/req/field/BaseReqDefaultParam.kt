package tw.com.belveren.core.api.req.field

/**
 * Empty open class with no members or behavior for subclasses.
 */
open class BaseReqDefaultParam
