package tw.com.belveren.collection.model

/** A cell of the product-image list on the apply page; its picture is drawn by the cell itself. */
class AdapterProductImageAddModel
