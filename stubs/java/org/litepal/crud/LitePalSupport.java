// Stand-in for LitePal's LitePalSupport (org.litepal.crud, guolindev/LitePal), written from this app's calls.
package org.litepal.crud;

/** Base class of LitePal model classes; the app calls none of its database members. */
public class LitePalSupport {
}
