package com.selrodex.christmasphotostudio;

/**
 * Base of the grid editor; it shares BaseActivity's permission request.
 */
public class BaseFragmentActivity extends BaseActivity {
}
