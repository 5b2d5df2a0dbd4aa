// Stand-in for the byazt SDK's PayloadDispatcher (com.byazt.ng); not the real library.
package com.byazt.ng;

public class PayloadDispatcher {

    public static void dispatch(Payload payload) {
    }
}
