/*
 * An empty class with no fields or methods.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

public class BaseEntity {
}
