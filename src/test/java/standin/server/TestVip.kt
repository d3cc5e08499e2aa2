package standin.server

/** Test code alone makes a user VIP (no user of the stand-in server is one): the account [uid] is VIP until [until]. */
fun StandInServer.makeVip(uid: String, until: Long) = synchronized(this) { accounts.getValue(uid).vipEndTime = until }
