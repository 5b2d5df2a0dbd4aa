// Stand-in for the SDK class Payload (only what this app's glue calls); not the real SDK.
package com.byazt.ng;

public class Payload {
}
