/*
 * Checks that finishing a RequestCanceller holding no requests does not throw.
 */
package com.garsalor.playvideo.module.base;

import org.junit.Test;

public class RequestCancellerTest {

    @Test
    public void finishingACancellerWithNoRequestsCancelsNothing() {
        new RequestCanceller().finish();
    }
}
