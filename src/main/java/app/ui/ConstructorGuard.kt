package app.ui

class ConstructorGuard private constructor ( ) { }
