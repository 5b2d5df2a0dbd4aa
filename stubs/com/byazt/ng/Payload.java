// Stand-in for the byazt SDK's Payload (com.byazt.ng); not the real library.
package com.byazt.ng;

public class Payload {
}
