/*
 * Adds no members and reuses every LoginInfo2 field under this type.
 */
package com.zallalia.qxn.wisdomsitepro.data;

import com.zallalia.qxn.wisdomsitepro.data.common.LoginInfo2;

public class ProjectDetail extends LoginInfo2 {
}
