package com.prinotro.gonglue.di;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Exposes the shared api client to dependent components.
 */

public interface AppComponent {


  /**
   * FragmentComponentImpl reads this for every presenter it creates.
   */
  ApiClient getAppService();


}
