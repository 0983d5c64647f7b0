/*
 * A banner has exactly the fields of a category and adds none.
 */
package com.prinotro.gonglue.models;

public class BannerModel extends CategoryModel {
}
