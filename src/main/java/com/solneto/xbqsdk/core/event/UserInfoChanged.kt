package com.solneto.xbqsdk.core.event

/** Posted on the EventBus when the login, the user's features or the session changed. */
class UserInfoChanged
