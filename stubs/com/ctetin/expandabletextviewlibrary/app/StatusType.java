/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no registry here
 * serves: the two states of the text.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    /** 展开 */
    STATUS_EXPAND,
    /** 收起 */
    STATUS_CONTRACT
}
