/*
 * Stand-in for the account SDK (not in the tree, not served): the kind of a crumb.
 */
package com.yahoo.account.cookies;

public enum CrumbType {
    SIGNED_OUT
}
