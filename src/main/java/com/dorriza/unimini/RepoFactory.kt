package com.dorriza.unimini

import com.dorriza.unimini.api.UserRepo

object RepoFactory : () -> UserRepo? {
    override fun invoke(): UserRepo? {
        // Returns null once the held context is cleared, so callers must handle having no repo.
        val context = JBUniMini.softReference?.get() ?: return null
        return UserRepo(context)
    }
}
