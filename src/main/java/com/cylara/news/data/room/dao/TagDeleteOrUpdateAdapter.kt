/*
 * Declares an abstract base for statements that delete or update Tag rows, adding nothing of its
 * own.
 */
package com.cylara.news.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import com.cylara.news.data.room.model.Tag

abstract class TagDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<Tag>()
