/*
 * Empty subclass of b; SCApplication passes an instance to a_2.a at startup.
 */
package com.sydera;

import com.b.a.a.b;

public class AppCannaryContext extends b {
}
