package unnamed

/** What an Alipay result is handed over with: [activity], the screen that started the payment. */
class TypeUtils(@JvmField val activity: Any?)
