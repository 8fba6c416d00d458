package com.dorriza.unimini.model

/**
 * The member a token log-in returns; only its result code is read.
 */
class User
