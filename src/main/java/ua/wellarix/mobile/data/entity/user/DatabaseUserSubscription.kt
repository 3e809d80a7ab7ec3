/*
 * Room entity for the userSubscription table, one row per subscriptionId, tying a username and
 * libraryId to a required finishDate plus optional start, naming and store data.
 */
package ua.wellarix.mobile.data.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nullable properties map to nullable columns; the others, finishDate included, are NOT NULL.
 */
@Entity(tableName = "userSubscription")
data class DatabaseUserSubscription(@PrimaryKey var subscriptionId: String,
                                    var username: String,
                                    var libraryId: String,
                                    var finishDate: Long,
                                    var startDate: Long?,
                                    var name: String?,
                                    var description: String?,
                                    var storeSubscriptionId: String?,
                                    var storeSubscriptionToken: String?)
