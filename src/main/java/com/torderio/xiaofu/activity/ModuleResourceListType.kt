package com.torderio.xiaofu.activity

import com.google.gson.reflect.TypeToken
import com.torderio.xiaofu.bean.resources.ModuleResource

/**
 * Gson type token for a list of module resources.
 */
class ModuleResourceListType : TypeToken<List<ModuleResource>>()
