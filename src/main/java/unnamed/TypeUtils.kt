package unnamed

/** What an Alipay result is handed over with: [b], the screen that started the payment. */
class TypeUtils(@JvmField val b: Any?)
