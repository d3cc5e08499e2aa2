package com.brivanex.start;

import java.util.Arrays;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.server.StandInServer;

/**
 * The README's start command: starts the stand-in server on 127.0.0.1, points the app at it, and
 * runs {@link Launcher} in a Robolectric sandbox, which starts the app as a device would.
 * System properties: activity (a class of the manifest, instead of the launcher), extras
 * ("key=value,key=value", string extras), tap (the id name of a view to tap once shown), screenshot (the PNG's path),
 * publish ("version,line,line": a newer release the server offers, with its lines of news).
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("tide.server", server.baseUrl());
        String[] release = System.getProperty("publish", "").split(",");
        if (!release[0].isEmpty() && !release[0].startsWith("${")) {
            server.publishVersion(release[0], false, Arrays.copyOfRange(release, 1, release.length));
        }
        System.out.println("Stand-in server: " + server.baseUrl());
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
