package com.prinotro.gonglue.ui;

/**
 * 视图的标记接口
 */

public interface BaseView {

}
