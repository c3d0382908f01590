package com.google.firebase.ktx

/** Firebase stand-in (Google's project and servers can't be reached here): the entry object. */
object Firebase
