package com.sysavex.motp

import motpstub.MotpStubServer

/** The MOTP stub server for the tests: started once on a free port, the app's setting pointed at it. */
object Server {
    val stub: MotpStubServer by lazy {
        MotpStubServer.start(0).also {
            System.setProperty("motp.server.url", "http://localhost:${it.port()}/MOTP/")
        }
    }
}
