package tw.com.belveren.collection.model

/**
 * The page keeps no state of its own; the layout binds it only as the model variable.
 */
class CollectionUnknownPageModel
